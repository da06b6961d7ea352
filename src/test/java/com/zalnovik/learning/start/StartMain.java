package com.zalnovik.learning.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubs.StubServer;

/**
 * The program's start: starts the backend stand-in (stubs/) on 127.0.0.1, then runs the app under Robolectric from
 * LearningApp and LoginActivity, takes the steps given as arguments and prints what the screen shows after each.
 * Arguments: steps (tap:TEXT, tapid:ID, type:ID_OR_LABEL=TEXT, enter:ID, back, wait:MILLIS, finger, link:URL,
 * notification:KEY=VALUE KEY=VALUE ..., update:available / update:downloaded, first); {stub} in a step stands for
 * the stand-in's address. System properties: stub.port (default 8089), start.png (default last-screen.png).
 */
public class StartMain {
    public static void main(String[] args) throws Exception {
        StubServer stub = StubServer.start(Integer.getInteger("stub.port", 8089));
        System.setProperty("start.stub", stub.baseUrl());
        System.setProperty("start.steps", String.join("\n", args));
        String arch = System.getProperty("os.arch");
        boolean nativeGraphics = arch.equals("amd64") || arch.equals("x86_64");
        System.setProperty("start.png", nativeGraphics ? System.getProperty("start.png", "last-screen.png") : "");
        Result result = JUnitCore.runClasses(nativeGraphics ? StartRunNative.class : StartRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        stub.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
