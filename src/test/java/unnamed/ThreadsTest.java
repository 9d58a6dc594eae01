/*
 * Under Robolectric, these tests check three things: a ThreadDispatcher task posted from any
 * thread runs on the main looper, and a delayed one waits for the clock; a dispatcher built on or
 * off the main thread uses the main queue; and IoThreadManager hands out one handler whose tasks
 * run on a thread with a fixed name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {

    @Test
    public void aTaskPostedFromAnyThreadRunsOnTheMainThreadAfterItsDelay() throws Exception {
        List<String> ran = new ArrayList<>();
        ThreadDispatcher dispatcher = ThreadDispatcher.getInstance();
        // The thread check is recorded as a string, so the assertion runs on the test thread
        // rather than inside the task.
        Thread worker = new Thread(() -> dispatcher.post(() -> ran.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "other")));
        worker.start();
        // Joining ensures the post has happened before the main looper is idled.
        worker.join();
        dispatcher.postDelayed(() -> ran.add("late"), 1000);

        // idle() runs only tasks that are already due, so the task delayed by 1000 ms stays queued
        // until idleFor moves the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("main", "late"), ran);
    }

    @Test
    public void aDispatcherMadeOnOrOffTheMainThreadHoldsTheMainQueue() throws Exception {
        // This dispatcher is built on the test thread, which is the main looper's thread under
        // Robolectric.
        assertSame(Looper.getMainLooper().getQueue(), new ThreadDispatcher().messageQueue);
        ThreadDispatcher[] made = new ThreadDispatcher[1];
        // A one-element array lets the lambda hand its result back to the test.
        Thread worker = new Thread(() -> made[0] = new ThreadDispatcher());
        worker.start();
        worker.join();
        assertSame(Looper.getMainLooper().getQueue(), made[0].messageQueue);
    }

    @Test
    public void theIoHandlerRunsTasksOnItsOwnThreadAndIsMadeOnce() throws Exception {
        SdkHandler handler = IoThreadManager.getInstance().getHandler();
        assertSame(handler, IoThreadManager.getInstance().getHandler());
        String[] name = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        handler.post(() -> {
            name[0] = Thread.currentThread().getName();
            done.countDown();
        });
        // The timed wait makes the test fail instead of hanging if the task never runs.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("ssdk_io_handler", name[0]);
    }
}
