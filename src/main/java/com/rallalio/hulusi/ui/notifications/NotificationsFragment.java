/*
 * Runs the account tab. It shows login state, VIP expiry, a contact number and two stored on/off
 * switches, and it offers login, logout, account removal, VIP purchase and the agreement pages.
 * init registers for login events on the EventBus and starts the agreement and contact requests.
 * onResume re-reads login and switch state from SPUtils every time the tab shows and, when logged
 * in, refreshes the profile through getUserInfo. A login event and a confirmed logout update the
 * same views that onResume sets, so the header follows the stored login state.
 */
package com.rallalio.hulusi.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.rallalio.hulusi.BuildConfig;
import com.rallalio.hulusi.H5Activity;
import com.rallalio.hulusi.R;
import com.rallalio.hulusi.VipCenterActivity;
import com.rallalio.hulusi.base.MyBaseFragment;
import com.rallalio.hulusi.databinding.FragmentNotificationsBinding;
import com.rallalio.hulusi.dialog.CustomerDialog;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.hulusi.util.AppUtil;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsFragment extends MyBaseFragment<FragmentNotificationsBinding> {

    /**
     * Page addresses from getAgreementInfo. Both stay null until that request succeeds, and the
     * two link handlers pass whatever value they hold when tapped.
     */
    private String userAgreement, privacyPolicy;
    /**
     * In-memory copies of the two stored switches. checkShow reloads them on every resume and each
     * toggle writes the new value back, so the stored values override these defaults.
     */
    private boolean adIsShow = true;
    private boolean tuiJianIsShow = true;

    @Override
    protected void init() {
        regToWx();
        EventBus.getDefault().register(this);
        binding.versionTv.setText("V" + BuildConfig.VERSION_NAME);
        initListener();
        getAgreementInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is clickable only while logged out, because its click starts login. The
        // logout row is INVISIBLE in that state, which keeps its space in the layout.
        if (SPUtils.isLogin(requireActivity())) {
            binding.tvUserName.setText(SPUtils.getUserName(requireActivity()));
            binding.topView.setClickable(false);
            binding.loginOutLayout.setVisibility(View.VISIBLE);
            // The name stored in SPUtils shows at once, and getUserInfo later overwrites it with
            // the name from the server.
            getUserInfo();
        } else {
            binding.tvUserName.setText("未登录");
            binding.topView.setClickable(true);
            binding.loginOutLayout.setVisibility(View.INVISIBLE);
            Glide.with(this).load(R.mipmap.ic_launcher).into(binding.userIcon);
        }

        checkMoveADIsShow();
        checkShow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in init, so login events stop reaching this fragment once its view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    private void checkShow() {
        adIsShow = SPUtils.isAdShow(requireActivity());
        tuiJianIsShow = SPUtils.isTuiJianShow(requireActivity());
        // Same image mapping as the click handlers: true shows slide_close and false shows
        // slide_open.
        if (adIsShow) {
            binding.imgSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.imgSlide.setImageResource(R.mipmap.slide_open);
        }
        if (tuiJianIsShow) {
            binding.tuiJianSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.tuiJianSlide.setImageResource(R.mipmap.slide_open);
        }
    }

    private void checkMoveADIsShow() {
        // vipRemoveAd is always made visible. Only tuiJianLayout depends on the install channel,
        // and it shows only when the channel matches one fixed name, ignoring case.
        binding.vipRemoveAd.setVisibility(View.VISIBLE);
        String channel = WalleChannelReader.getChannel(requireActivity());
        if (channel.equalsIgnoreCase("oppo")) {
            binding.tuiJianLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tuiJianLayout.setVisibility(View.GONE);
        }
    }

    private void getAgreementInfo() {
        // Two independent requests. Each failure toasts its own message, so both toasts can
        // appear.
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(AgreeMentResponse agreeMentResponse) {
                userAgreement = agreeMentResponse.getUser_agreement();
                privacyPolicy = agreeMentResponse.getPrivacy_policy();
            }
        });
        HttpEngine.getCustomerService(new BaseObserver<CustomerServiceResponse>() {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(CustomerServiceResponse customerServiceResponse) {
                // An empty answer leaves the current text untouched. getUserInfo writes this view
                // too, with the same three-character prefix that the copy handler strips.
                if (!TextUtils.isEmpty(customerServiceResponse.getInfo())) {
                    binding.customerTv.setText("QQ:" + customerServiceResponse.getInfo());
                }
            }
        });
    }

    private void initListener() {

        binding.zhuxiaozhanghao.setOnClickListener(view -> showReleaseDialog());

        binding.proviceLayout.setOnClickListener(view -> {
            // Both link rows refuse to open without a network connection, since the page is loaded
            // from the address held in the field.
            if (!NetWorkUtil.currentNetConn(requireActivity())) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(requireActivity(), "隐私政策", privacyPolicy);

        });

        binding.customerLayout.setOnClickListener(view -> {
            if (!NetWorkUtil.currentNetConn(requireActivity())) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(requireActivity(), "用户协议", userAgreement);
        });


        binding.contactService.setOnClickListener(view -> {
            Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 ms on every tap, even when there is nothing to copy.
            vibrator.vibrate(200);
            String content = binding.customerTv.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                // skip the "QQ:" prefix and copy only the number
                AppUtil.copyTxt(requireActivity(), content.substring(3, content.length()));
                Toast.makeText(requireActivity(), "复制成功", Toast.LENGTH_LONG).show();
            }
        });

        binding.topView.setOnClickListener(view -> login());

        binding.loginOutLayout.setOnClickListener(view -> {
            showLoginOutDialog();
        });

        binding.vipLayout.setOnClickListener(view ->
        {
            // The VIP center needs a logged-in user; otherwise the tap starts login and stops.
            if (!SPUtils.isLogin(requireActivity())) {
                login();
                return;
            }
            Intent intent = new Intent(requireActivity(), VipCenterActivity.class);
            startActivity(intent);
        });

        binding.vipRemoveAd.setOnClickListener(view -> {
            if (SPUtils.isLogin(requireActivity())) {
                Intent intent = new Intent(requireActivity(), VipCenterActivity.class);
                startActivity(intent);
            } else {
                login();
            }
        });

        binding.imgSlide.setOnClickListener(view -> {
            if (!SPUtils.isLogin(requireActivity())) {
                login();
                return;
            }

            // Only VIP users can flip the ad switch. A logged-in non-VIP user is sent to the VIP
            // center, and the switch and its stored value stay unchanged. isVip reflects the last
            // setVip call made by getUserInfo.
            if (SPUtils.isVip(requireActivity())) {
                if (adIsShow) {
                    binding.imgSlide.setImageResource(R.mipmap.slide_open);
                    adIsShow = false;
                } else {
                    binding.imgSlide.setImageResource(R.mipmap.slide_close);
                    adIsShow = true;
                }

                SPUtils.setAdShow(requireActivity(), adIsShow);

            } else {
                Intent intent = new Intent(requireActivity(), VipCenterActivity.class);
                startActivity(intent);
            }

        });

        binding.tuiJianSlide.setOnClickListener(view -> {

            if (!SPUtils.isLogin(requireActivity())) {
                login();
                return;
            }
            // Unlike the ad switch, this switch needs login but not VIP status.
            if (tuiJianIsShow) {
                binding.tuiJianSlide.setImageResource(R.mipmap.slide_open);
                tuiJianIsShow = false;
            } else {
                binding.tuiJianSlide.setImageResource(R.mipmap.slide_close);
                tuiJianIsShow = true;
            }

            SPUtils.setTuiJianShow(requireActivity(), tuiJianIsShow);

        });

    }


    /**
     * Delivered on the main thread, so the view changes here are allowed. The user name and avatar
     * are filled in later by getUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginInfo(LoginResponse loginResponse) {
        ToastUtils.show("登陆成功");
        binding.topView.setClickable(false);
        binding.loginOutLayout.setVisibility(View.VISIBLE);
        getUserInfo();
    }

    private void getUserInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            // A failed profile refresh is ignored, and the views keep their current values.
            @Override
            public void onFail(String message) {
            }

            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                // An answer that comes after the tab has left its activity (a rotation, or leaving
                // the app) finds no activity to save into or load with.
                if (!isAdded()) {
                    return;
                }
                binding.tvUserName.setText(userInfoResponse.getUsername());
                // Stores the VIP flag that the ad switch handler checks.
                SPUtils.setVip(requireActivity(), userInfoResponse.getIs_vip());
                // Any nonzero is_vip counts as VIP. The expiry line is shown only when its text
                // field is non-empty; otherwise it keeps whatever visibility it had. A zero hides
                // it.
                if (userInfoResponse.getIs_vip() != 0) {
                    if (userInfoResponse.getVip_due_time_text() != null && !TextUtils.isEmpty(userInfoResponse.getVip_due_time_text())) {
                        binding.tvExpiresTime.setVisibility(View.VISIBLE);
                        binding.tvExpiresTime.setText(AppUtil.formatTime(userInfoResponse.getVip_due_time()) + "到期");
                    }
                } else {
                    binding.tvExpiresTime.setVisibility(View.INVISIBLE);
                }

                // Replaces the contact text from getAgreementInfo, and is written even when the
                // value is empty, leaving only the prefix.
                binding.customerTv.setText("QQ:" + userInfoResponse.getCustomer_service());

                if (!TextUtils.isEmpty(userInfoResponse.getAvatar())) {
                    Glide.with(requireActivity()).load(userInfoResponse.getAvatar()).into(binding.userIcon);
                }
            }
        });
    }

    /**
     * Asks for confirmation before logging out, and cancel only dismisses.
     * dismissAllowingStateLoss lets the dismissal go through even after the fragment state has
     * been saved.
     */
    private void showLoginOutDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认退出登陆?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
            }
        });
        // Both dialogs in this class are shown under the tag loginOut.
        customerDialog.show(getParentFragmentManager(), "loginOut");
    }

    /**
     * Confirming account removal runs the same local loginOut as the logout dialog, then shows a
     * success toast.
     */
    private void showReleaseDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认注销账号?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
                ToastUtils.show("注销成功");
            }
        });
        customerDialog.show(getParentFragmentManager(), "loginOut");
    }

    private void loginOut() {
        // Clears the stored user, then resets the views to the logged-out state that onResume
        // would set. It also hides the expiry line, which onResume leaves alone.
        SPUtils.clearUser(requireActivity());
        binding.tvUserName.setText("未登录");
        binding.topView.setClickable(true);
        binding.loginOutLayout.setVisibility(View.INVISIBLE);
        binding.tvExpiresTime.setVisibility(View.INVISIBLE);
        Glide.with(requireActivity()).load(R.mipmap.ic_launcher).into(binding.userIcon);
    }


}
