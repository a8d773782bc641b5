// Stand-in for Acp (Android check permission): checks with ContextCompat.checkSelfPermission and
// asks for the missing ones through a headless support fragment, whose requestPermissions goes
// through ActivityCompat.requestPermissions and brings the answer back here.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Acp {
    private static final String TAG = "acp_request";
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    /** Without a FragmentActivity to ask from, missing permissions are reported as denied. */
    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment f = new RequestFragment();
            f.permissions = missing.toArray(new String[0]);
            f.listener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(f, TAG).commitAllowingStateLoss();
        } else {
            listener.onDenied(missing);
        }
    }

    public static class RequestFragment extends Fragment {
        private static final int CODE = 0x4163;
        String[] permissions;
        AcpListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) requestPermissions(permissions, CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != CODE) return;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) return; // recreated: the caller's listener is gone
            // An interrupted request answers with empty arrays: nothing was granted.
            List<String> denied = new ArrayList<>();
            if (results.length == 0) denied.addAll(Arrays.asList(permissions));
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) denied.add(names[i]);
            }
            if (denied.isEmpty()) listener.onGranted();
            else listener.onDenied(denied);
        }
    }
}
