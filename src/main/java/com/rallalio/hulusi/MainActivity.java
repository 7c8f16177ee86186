/*
 * Hosts the bottom-navigation tabs with a custom navigator, fetches the user-agreement and
 * privacy-policy URLs, and on first launch shows a consent dialog whose two link ranges open those
 * URLs. onCreate sets up navigation, starts the agreement request, shows the dialog while the
 * first-open flag is set, then loads a dialog ad over the window. Back must be pressed twice
 * within two seconds to finish.
 */
package com.rallalio.hulusi;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallalio.hulusi.databinding.ActivityMainBinding;
import com.rallalio.hulusi.dialog.UserAgreementDialog;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.hulusi.util.AdView;
import com.rallalio.hulusi.util.MyKeepStateNavigator;
import com.rallalio.hulusi.util.QqUtils;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;
    private UserAgreementDialog userAgreementDialog;
    /**
     * Both URLs are filled asynchronously by getAgreementInfo and stay null until that request
     * succeeds.
     */
    private String userAgreement;
    private String privacyPolicy;
    /**
     * Time of the last counted back press; starting at 0 makes the first press always show the
     * hint.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Listing the three tab destinations as top-level keeps the app bar from showing an Up
        // arrow on any of them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        //Need ChildFragmentManager
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The navigator gets the NavHostFragment's child manager and is added before setGraph, so
        // it is already available when the graph is set.
        MyKeepStateNavigator navigator = new MyKeepStateNavigator(this, navHostFragment.getChildFragmentManager(), R.id.nav_host_fragment_activity_main);
        navController.getNavigatorProvider().addNavigator(navigator);
        navController.setGraph(R.navigation.mobile_navigation);

        NavigationUI.setupWithNavController(navView, navController);
        // Started before the dialog so the link URLs are likely loaded by the time a link is
        // tapped.
        getAgreementInfo();
        // 0.首次打开app弹出提示框
        if (SPUtils.getIsFirstOpen(this)) {
            showDialog();
        }
        loadAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QqUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void loadAd() {
        // The decor view is the window's root, so the ad is laid over all content including the
        // bottom navigation.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        AdView.loadDialogAd(this, rootView);
    }

    private void getAgreementInfo() {
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onSuccess(AgreeMentResponse response) {
                privacyPolicy = response.getPrivacy_policy();
                userAgreement = response.getUser_agreement();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void showDialog() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Span ranges are taken from builder.length() just before and after each link is appended.
        // For example, if N characters precede it, the user-agreement link covers N to N+6, the
        // six characters of its bracketed title, whatever the earlier text length.
        builder.append("　本产品尊重并保护所有使用本产品的用户的个人信息及个人隐私。\n");
        builder.append("　我们承诺：");
        builder.append("我们会严格按照《网络安全法》，《信息网络传播保护条例》等保护您的个人信息。在未征得您事先许可的情况下，本产品不会将这些信息对外透漏或向第三方提供。\n");
        builder.append("　为保障我们的APP正常功能使用，我们将会申请：存储权限，摄像头权限，相册权限。\n");
        builder.append("　在使用本产品之前，请您阅读本产品的");
        int userStart = builder.length();
        builder.append("《用户协议》");
        int userEnd = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Without a connection the page cannot load, so a toast is shown and the H5 screen
                // is not opened.
                if (!NetWorkUtil.currentNetConn(MainActivity.this)) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "用户协议", userAgreement);
            }
        }, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span uses the same range as the click span so exactly the clickable text is
        // highlighted.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_00c08c)), userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        int privacyStart = builder.length();
        builder.append("《隐私协议》");
        int privacyEnd = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this)) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "隐私协议", privacyPolicy);
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_00c08c)), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("，点击“同意”表示您已同意我们按照本协议来收集，存储，使用，共享和保护您的个人信息。");
        // Declining closes this activity; agreeing only clears the first-open flag, and the dialog
        // is left to close itself.
        userAgreementDialog = new UserAgreementDialog(builder, new UserAgreementDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                finish();
            }

            @Override
            public void sureClick() {
                SPUtils.setIsFirstOpen(MainActivity.this, false);
            }
        });
        // commitAllowingStateLoss avoids an exception if state was already saved, at the cost of
        // the dialog possibly not being restored.
        getSupportFragmentManager().beginTransaction().add(userAgreementDialog, "dialog").commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // 如果两次按键时间间隔大于2秒，则不退出
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, getString(R.string.exit_hint), Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finish();
        }
    }
}
