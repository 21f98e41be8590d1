// Toolkit stand-in.
package com.sunrain.toolkit.utils.thread;

public final class Executors {
    public static java.util.concurrent.Executor get() { return task -> new Thread(task).start(); }
}
