package com.mivivan.spanishinenglish.englishspanishspeaking;

/**
 * Calls the API 23 (M) Activity methods directly, so callers must guard SDK_INT >= M, as
 * permissionMethod does.
 */
public final class PermissionApiHelper {
     static void requestPermissions(DictionaryActivity activity,String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

     static boolean shouldShowRequestPermissionRationale(DictionaryActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
