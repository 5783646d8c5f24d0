/*
 * Stand-in for the AppMetrica SDK (com.yandex.android:mobmetricalib): YandexMetrica. No network: it
 * keeps what it is given in memory, in order, where a test can read it: reportedEvents (name and
 * parameters, null when none) and reportedErrors (name and exception).
 */
package com.yandex.metrica;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class YandexMetrica {
    public static final List<Pair<String, Map<String, Object>>> reportedEvents = new CopyOnWriteArrayList<>();
    public static final List<Pair<String, Throwable>> reportedErrors = new CopyOnWriteArrayList<>();

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        reportedEvents.add(new Pair<>(eventName, null));
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        reportedEvents.add(new Pair<>(eventName, attributes));
    }

    public static void reportError(String message, Throwable error) {
        reportedErrors.add(new Pair<>(message, error));
    }
}
