/*
 * Base fragment that builds the binding in onCreateView and then calls init from onViewCreated, so
 * subclasses can use binding inside init. It also carries the login flow: login shows a bottom
 * sheet with three choices. The WeChat choice needs regToWx to have run first, because regToWx
 * creates the WeChat API and registers a receiver, which onDestroyView later unregisters.
 */
package com.rallalio.hulusi.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.liys.dialoglib.LDialog;
import com.rallalio.hulusi.R;
import com.rallalio.hulusi.login.LoginActivity;
import com.rallalio.hulusi.util.QqUtils;
import com.rallalio.mylibrary.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Inflates the view binding named by the subclass's type argument, then calls init. Offers the
 * login choices (WeChat, QQ, phone) as CourseActivity does.
 */
public abstract class MyBaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    /**
     * Set only by regToWx, which must run before wxLogin.
     */
    private IWXAPI api;
    /**
     * Kept so that onDestroyView can unregister the same receiver that regToWx registered.
     */
    private BroadcastReceiver wxReceiver;
    /**
     * Kept so that each choice can close the sheet it was made in.
     */
    LDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseActivity.inflateBinding(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so binding and its views are ready inside init.
        init();
    }

    protected abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when regToWx was never called, and then there is nothing to unregister.
        if (wxReceiver != null) {
            requireActivity().unregisterReceiver(wxReceiver);
        }
    }

    public void regToWx() {
        api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WX_APP_ID", true);
        // The receiver registers the app with WeChat again each time the refresh broadcast
        // arrives.
        requireActivity().registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public void wxLogin() {
        // Without the WeChat client no auth request is sent; only a toast is shown.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(requireActivity(), "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public void login() {
        // A new sheet is built on every call; it sits at the bottom and listens to the three
        // choice ids.
        dialog = LDialog.newInstance(requireActivity(), R.layout.login_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        // Each choice starts its own login and then dismisses the sheet; clicks on
                        // any other view do nothing.
                        switch (v.getId()) {
                            case R.id.wxLogin:
                                // 微信登录
                                wxLogin();
                                dialog.dismiss();
                                break;
                            case R.id.qqLogin:
                                // QQ登录
                                QqUtils.getInstance().login(requireActivity());
                                dialog.dismiss();
                                break;
                            case R.id.phoneLogin:
                                // 手机号登录
                                startActivity(new Intent(requireActivity(), LoginActivity.class));
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }, R.id.wxLogin, R.id.phoneLogin, R.id.qqLogin);
        dialog.show();
    }
}
