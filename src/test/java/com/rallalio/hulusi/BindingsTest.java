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
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Hulusi));
        DialogVipDetainBinding vipDetain = DialogVipDetainBinding.inflate(inflater);
        assertSame(vipDetain.sureButton, vipDetain.getRoot().findViewById(R.id.sureButton));
        DownloadConfirmDialogBinding download = DownloadConfirmDialogBinding.inflate(inflater);
        assertSame(download.getRoot(), download.downloadConfirmRoot);
        FragmentPswLoginBinding pswLogin = FragmentPswLoginBinding.inflate(inflater);
        assertSame(pswLogin.loginTv, pswLogin.getRoot().findViewById(R.id.loginTv));
    }
}
