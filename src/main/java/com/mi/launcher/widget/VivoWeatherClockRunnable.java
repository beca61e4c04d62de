package com.mi.launcher.widget;

/** Posted by a new Vivo weather clock: once the view is laid out, it shows the theme background again. */
final class VivoWeatherClockRunnable implements Runnable {
    private final VivoWeatherClockView view;

    VivoWeatherClockRunnable(VivoWeatherClockView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateView();
    }
}
