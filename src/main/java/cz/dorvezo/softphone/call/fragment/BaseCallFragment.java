package cz.dorvezo.softphone.call.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.softphone.call.GuiCallHandler;
import cz.dorvezo.softphone.call.data.ControlledCallInfo;
import cz.dorvezo.softphone.call.mvxview.BaseCallViewMvx;
import cz.dorvezo.startup.Embryo;

/**
 * Base of the call screens: hears the controlled call's changes from GuiCallHandler and asks for
 * the camera once its view exists.
 */
public abstract class BaseCallFragment extends Fragment implements GuiCallHandler.Listener {

    private static final int PERMISSIONS_REQUEST_CODE = 1;

    protected CallActionListener mCallActionListener;

    private BaseCallViewMvx mBaseCallViewMvx;
    private Disposable mCallHandlerRegistration = Disposable.disposed();

    public interface CallActionListener {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallHandlerRegistration = getService(GuiCallHandler.class).registerListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(Manifest.permission.CAMERA);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permissions[i]);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mBaseCallViewMvx != null) {
            mBaseCallViewMvx.stopCallElapsedTime();
            mBaseCallViewMvx = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mCallHandlerRegistration.dispose();
        super.onDestroy();
    }

    protected <T> T getService(Class<T> cls) {
        return Embryo.getService(cls);
    }

    protected void setBaseCallViewMvx(BaseCallViewMvx baseCallViewMvx) {
        mBaseCallViewMvx = baseCallViewMvx;
    }

    public void setCallActionListener(CallActionListener callActionListener) {
        mCallActionListener = callActionListener;
    }

    /**
     * Returns true when the fragment handled back; false leaves it to the activity.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Audio flows only once the controlled call is established.
     */
    protected boolean isAudioAvaiable() {
        final ControlledCallInfo controlledCallInfo = getService(GuiCallHandler.class).getControlledCall();
        return controlledCallInfo.hasControlledCall()
            && Instance.Calls.getState(controlledCallInfo.requireControlledCall()) == Call.State.Established;
    }

    protected void onPermissionGranted(String permission) {
    }

    @Override
    public void onControlledCallChanged(@NonNull ControlledCallInfo controlledCallInfo) {
    }

    @Override
    public void onCallStateChanged(@NonNull CallEvent changedCall, @NonNull Call.State state) {
    }

    @Override
    public void onMediaStatusChanged(@NonNull CallEvent changedCall) {
    }

    public abstract void changeMuteState(boolean enabled);

    public abstract void setCameraIcon(Drawable drawable);
}
