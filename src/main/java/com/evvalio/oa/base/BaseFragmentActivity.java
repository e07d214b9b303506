/*
 * Forwards activity results and permission results to every fragment of the support fragment
 * manager. It then walks down each fragment's child fragments, depth-first, so nested fragments
 * get the callback too. Null entries are logged with the request code in hex instead of being
 * called.
 */
package com.evvalio.oa.base;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvalio.oa.utils.MyLog;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity {

    private String TAG = "TAG BaseFragmentActivity";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; fragments are then walked by hand.
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getFragments() != null) {
            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                Fragment frag = fragmentManager.getFragments().get(i);
                if (frag == null) {
                    // The code is logged in hex; for example, 1025 prints as 0x401.
                    MyLog.e(TAG, "Activity result no fragment exists for index: 0x"
                            + Integer.toHexString(requestCode));
                } else {
                    handleResult(frag, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Same walk as onActivityResult, for permission results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getFragments() != null) {
            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                Fragment frag = fragmentManager.getFragments().get(i);
                if (frag == null) {
                    MyLog.e(TAG, "Activity result no fragment exists for index: 0x"
                            + Integer.toHexString(requestCode));
                } else {
                    handleRequestPermissionsResult(frag, requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * Calls the fragment's own callback, then recurses into its children, so a fragment two levels
     * deep receives it after its parent and grandparent.
     */
    private void handleRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,  int[] grantResults) {
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyLog.e(TAG,"BaseFragmentActivity");
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment frag : childFragment) {
                if (frag != null) {
                    handleRequestPermissionsResult(frag, requestCode, permissions, grantResults);
                }
            }
        }
        // Logs when a child list is null; an empty list is not logged.
        if (childFragment == null){
            MyLog.e(TAG,"BaseFragmentActivity==null");
        }
    }

    /**
     * Fragment 以及子代Fragment 都会接收到 onActivityResult
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Same recursion as handleRequestPermissionsResult: parent first, then each non-null
        // child.
        fragment.onActivityResult(requestCode, resultCode, data);
        MyLog.e(TAG,"BaseFragmentActivity");
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment frag : childFragment) {
                if (frag != null) {
                    handleResult(frag, requestCode, resultCode, data);
                }
            }
        }
        if (childFragment == null){
            MyLog.e(TAG,"BaseFragmentActivity==null");
        }
    }

}
