/*
 * Starts the app through start() and prints the class of the screen it reaches and that screen's
 * texts as screen() renders them; nothing is asserted.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;

import org.junit.Test;

/**
 * The app's start on this machine: Robolectric, the host, launches MainActivity as a launcher
 * would and this prints the screen that the app reaches, with its visible texts.
 * Run: mvn -q test -Dtest=StartTheApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartTheApp extends AppHost {

    @Test
    public void launch() {
        Activity screen = start();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.print(screen(screen));
    }
}
