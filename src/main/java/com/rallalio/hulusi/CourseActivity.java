/*
 * Shows the videos of one course, fetched by the course id passed in the launch intent, and plays
 * the tapped item in the embedded player. The position extra decides access: 0 plays any item
 * freely, and any other value first requires login and then VIP status. initData reads the extras,
 * registers the WeChat API and its refresh receiver, builds the adapter and requests the list. A
 * tap flags the chosen item and starts the player. Lifecycle callbacks pause, resume and release
 * the player. onDestroy also unregisters the receiver registered in regToWx.
 */
package com.rallalio.hulusi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.liys.dialoglib.LDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.hulusi.adapter.CourseAdapter;
import com.rallalio.hulusi.databinding.ActivityCourseBinding;
import com.rallalio.hulusi.dialog.CustomerDialog;
import com.rallalio.hulusi.login.LoginActivity;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.hulusi.ui.home.HomeBean;
import com.rallalio.hulusi.util.QqUtils;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class CourseActivity extends BaseActivity<ActivityCourseBinding> {
    /**
     * Course id from the "id" extra, passed to the video-list request.
     */
    private int pid;
    /**
     * From the "position" extra. It is handed to the adapter and chooses between free play (0) and
     * the login/VIP gate (anything else).
     */
    private int itemPosition;
    private CourseAdapter courseAdapter;
    private IWXAPI api;
    /**
     * Held so onDestroy can unregister the same receiver instance.
     */
    private BroadcastReceiver wxReceiver;
    /**
     * Kept as a field so the click listener built inside login() can dismiss it.
     */
    LDialog dialog;

    public static void gotoCourseActivity(Context context, int pid, int position) {
        Intent intent = new Intent(context, CourseActivity.class);
        // Keys must match those read in initData; a missing extra falls back to 0 there.
        intent.putExtra("id", pid);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        pid = getIntent().getIntExtra("id", 0);
        itemPosition = getIntent().getIntExtra("position", 0);
        // Order matters: api must exist before a tap can reach wxLogin, and the adapter must exist
        // before getData's callback calls setList on it.
        regToWx();
        initRecycleView();
        getData();
    }

    public void regToWx() {
        // The API object is created here, but registerApp is only called when the refresh
        // broadcast below arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public void wxLogin() {
        // Without the WeChat client the method shows a long toast and sends nothing.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Requests an auth code with user-info scope; state is echoed back by WeChat with the
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    private void initRecycleView() {
        courseAdapter = new CourseAdapter(itemPosition);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Example: itemPosition 0 plays at once. Otherwise a logged-out user gets the
                // login sheet and a toast, and a logged-in non-VIP user is sent to
                // VipCenterActivity instead of playing.
                if (itemPosition == 0) {
                    playVideo(position);
                } else {
                    if (!SPUtils.isLogin(CourseActivity.this)) {
                        login();
                        ToastUtils.show("微信登陆");
                        return;
                    }
                    if (SPUtils.isVip(CourseActivity.this)) {
                        playVideo(position);
                    } else {
                        startActivity(new Intent(CourseActivity.this, VipCenterActivity.class));
                    }
                }
            }
        });
    }

    public void login() {
        // Bottom sheet with three login buttons, all registered in the trailing id list. Each
        // branch starts its login path and then dismisses the sheet.
        dialog = LDialog.newInstance(this, R.layout.login_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        switch (v.getId()) {
                            case R.id.wxLogin:
                                // 微信登录
                                wxLogin();
                                dialog.dismiss();
                                break;
                            case R.id.qqLogin:
                                // QQ登录
                                QqUtils.getInstance().login(CourseActivity.this);
                                dialog.dismiss();
                                break;
                            case R.id.phoneLogin:
                                // 手机号登录
                                startActivity(new Intent(CourseActivity.this, LoginActivity.class));
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }, R.id.wxLogin, R.id.phoneLogin, R.id.qqLogin);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so a QQ login started from the login sheet can complete.
        QqUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void getData() {
        // On failure nothing happens and the list stays as it was (empty on first load).
        HttpEngine.getVideoList(1, pid, new BaseObserver<HomeBean>() {
            @Override
            public void onSuccess(HomeBean response) {
                // setList replaces the whole adapter content with the returned page.
                courseAdapter.setList(response.getInfo().getData());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void playVideo(int position) {
        // Walks every item so exactly one is flagged as playing. For example, with 5 items and
        // position 2, only index 2 becomes true and it alone is played. An out-of-range position
        // clears all flags and plays nothing.
        List<HomeBean.InfoBean.DataBean> data = courseAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setPlaying(true);
                playVideo(data.get(i).getUrl(), data.get(i).getTitle());
            } else {
                data.get(i).setPlaying(false);
            }
        }
        // A full refresh redraws every row, so the previous highlight is cleared along with
        // setting the new one.
        courseAdapter.notifyDataSetChanged();
    }

    private void playVideo(String path, String title) {
        // Release a started player (playing, paused or preparing) before setting the new URL. A
        // fresh controller is attached every time so the new title is shown.
        if (binding.videoPlayer.getCurrentPlayState() != VideoView.STATE_IDLE) {
            binding.videoPlayer.release();
        }
        binding.videoPlayer.setUrl(path);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(title, false);
        binding.videoPlayer.setVideoController(controller);
        binding.videoPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is paused and resumed with the activity so audio stops while it is in the
        // background.
        if (binding.videoPlayer != null) {
            binding.videoPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.videoPlayer != null) {
            binding.videoPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in regToWx; that call in initData must have run first.
        unregisterReceiver(wxReceiver);
        if (binding.videoPlayer != null) {
            binding.videoPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player consumes back first (for example to leave full screen). Only an unconsumed
        // press asks for confirmation.
        if (binding.videoPlayer == null || !binding.videoPlayer.onBackPressed()) {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        final CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("正在学习视频,确认要退出吗?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确定");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                // Cancel only closes the dialog. Confirm finishes the activity, and onDestroy then
                // releases the player.
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                finish();
            }
        });
        customerDialog.show(getSupportFragmentManager(), "aa");
    }
}
