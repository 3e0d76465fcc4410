/*
 * Static helpers that make a single platform or telephony call. The helpers that take arguments
 * pass them through unchanged and return the call's result, adding no checks or state of their
 * own.
 */
package cz.dorvezo.ali;

import android.app.Notification;
import android.content.Context;
import android.media.AudioFocusRequest;

import cz.dorvezo.libsoftphone.telecom.Connection;
import cz.dorvezo.softphone.call.CallRedirectionServiceImp;

import java.nio.file.FileSystemException;

/**
 * Outlined calls to platform APIs that are only available on newer API levels. Each helper is
 * named after the platform call that it makes.
 */
public final class PlatformApiCalls {
    /**
     * Reads the connection's current properties value, which can be changed and written back
     * through setConnectionProperties.
     */
    public static int getConnectionProperties(Connection connection) {
        return connection.getConnectionProperties();
    }

    /**
     * The Notification.Builder constructor that takes a channel id needs API 26 or later.
     */
    public static android.app.Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new android.app.Notification.Builder(context, channelId);
    }

    /**
     * The focusGain value is passed straight to AudioFocusRequest.Builder, which also needs API 26
     * or later.
     */
    public static android.media.AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new android.media.AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Only builds the exception for the given file path; the caller decides whether to throw it.
     */
    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static void m() {
    }

    public static void setAudioRoute(Connection connection, int route) {
        connection.setAudioRoute(route);
    }

    public static void placeCallUnmodified(CallRedirectionServiceImp impl) {
        impl.placeCallUnmodified();
    }

    public static void m$1() {
    }

    public static void setConnectionProperties(Connection connection, int connectionProperties) {
        connection.setConnectionProperties(connectionProperties);
    }

    public static void cancelCall(CallRedirectionServiceImp impl) {
        impl.cancelCall();
    }

    public static void m$2() {
    }

    public static void m$3() {
    }
}
