package com.mi.launcher.setting.fragment;

/** One Gmail account row of the unread-mail badge page: whether its unread count is shown. */
public class GmailUnreadPreFragment$UnreadMessage {
    public boolean check;
}
