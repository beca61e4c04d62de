package unnamed;

/** Records a redirect from url to the redirect's new location on the redirector. */
public final class RedirectTask implements Runnable {
    public final UploadRedirector redirector;
    public final RedirectInfo info;
    public final String url;

    public RedirectTask(UploadRedirector redirector, RedirectInfo info, String url) {
        this.redirector = redirector;
        this.info = info;
        this.url = url;
    }

    @Override
    public void run() {
        redirector.redirects.add(url + " -> " + info.newLocation);
    }
}
