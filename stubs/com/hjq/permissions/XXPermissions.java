// Small stand-in for XXPermissions (com.hjq.permissions), written for this app: runtime permission requests
// answered through a headless fragment, so the host needs no onRequestPermissionsResult of its own.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private static boolean sScopedStorage;

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity, activity.getSupportFragmentManager());
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    /**
     * Whether the app has adapted to scoped storage (Android 10+).
     */
    public static void setScopedStorage(boolean scopedStorage) {
        sScopedStorage = scopedStorage;
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(mPermissions, permissions);
        return this;
    }

    /**
     * Answers at once when everything is granted already, otherwise after the platform has asked the user.
     */
    public void request(OnPermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : mPermissions) {
            allGranted &= ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = mPermissions.toArray(new String[0]);
        fragment.mCallback = callback;
        mFragmentManager.beginTransaction().add(fragment, null).commit();
    }

    /**
     * Asks the platform once it is created, hands the answer to the callback and removes itself.
     */
    public static final class PermissionFragment extends Fragment {

        private String[] mPermissions;
        private OnPermissionCallback mCallback;

        private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> onResult());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Re-created by the fragment manager after the host was re-created: nobody waits for an answer.
            if (mCallback == null) {
                remove();
                return;
            }
            mLauncher.launch(mPermissions);
        }

        private void onResult() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission);
                }
            }
            if (!granted.isEmpty()) {
                mCallback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                mCallback.onDenied(denied, never);
            }
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
