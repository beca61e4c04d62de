package com.mi.launcher.widget;

/**
 * 右侧拖动的自定义监听器，处理项的相关匹配操作
 */
public interface RulerView$OnRulerChangeListener {
}
