/*
 * Answers the per-account do-not-disturb query in native code and keeps no Java state.
 */
package cz.dorvezo.libsoftphone.dnd;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.libsoftphone.support.SDKServices;

public class DnDServiceImpl extends ServiceImpl<SDKServices.Service> implements DnDService {
    @JNI
    @Override
    public native boolean isDnDForAccountEnabled(String accountId);
}
