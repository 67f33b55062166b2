package com.ixtador.dinno;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the paused main looper (and its clock) until a condition holds, as answers from the
 * stand-in server, Picasso and the clock thread arrive there; the caller then checks it.
 */
public class Tunggu {
    public static void sampai(Callable<Boolean> kondisi) {
        try {
            // Up to 500 tries, each stepping 50 ms of looper time and sleeping 10 ms; on timeout
            // it returns without failing.
            for (int i = 0; i < 500; i++) {
                if (kondisi.call()) {
                    return;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // The real sleep gives the other threads time to post their answers.
                Thread.sleep(10);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Steps the looper for about the given time, for answers that change nothing on screen.
     */
    public static void selama(final long millis) {
        // Bounded by sampai's 500 tries, which take at least 5 seconds, so a longer wait may be
        // cut short.
        final long akhir = System.currentTimeMillis() + millis;
        sampai(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > akhir;
            }
        });
    }
}
