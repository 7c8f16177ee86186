/*
 * Inflates three generated view bindings and checks that key views sit directly inside the
 * expected parent. A view moved elsewhere in those layouts fails here.
 */
package com.rallalio.hulusi;

import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.rallalio.hulusi.databinding.DialogVipDetainBinding;
import com.rallalio.hulusi.databinding.DownloadConfirmDialogBinding;
import com.rallalio.hulusi.databinding.FragmentPswLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void theBindingsWithNoScreenBindTheirLayouts() {
        // The application is wrapped in the app's theme so views that read theme attributes can
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Hulusi));
        DialogVipDetainBinding vipDetain = DialogVipDetainBinding.inflate(inflater);
        // assertSame compares identity, so the button's direct parent must be the root itself, not
        // a view nested inside it.
        assertSame(vipDetain.getRoot(), vipDetain.sureButton.getParent());
        assertSame(vipDetain.getRoot(), vipDetain.cancelButton.getParent());
        DownloadConfirmDialogBinding download = DownloadConfirmDialogBinding.inflate(inflater);
        assertSame(download.downloadConfirmHolder, download.downloadConfirmProgressBar.getParent());
        assertSame(download.downloadConfirmHolder, download.downloadConfirmReloadButton.getParent());
        assertSame(download.downloadConfirmContent, download.downloadConfirmConfirm.getParent());
        FragmentPswLoginBinding pswLogin = FragmentPswLoginBinding.inflate(inflater);
        assertSame(pswLogin.phoneLayout, pswLogin.phoneIconImg.getParent());
        assertSame(pswLogin.getCodeLayout, pswLogin.getCodeTv.getParent());
    }
}
