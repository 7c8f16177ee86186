/*
 * Plays a single video whose URL and title arrive as intent extras, starting playback in initData
 * with a fresh controller showing the title. The player is paused, resumed and released with the
 * activity lifecycle. Both the back image and the system back button lead to a confirmation dialog
 * before leaving.
 */
package com.rallalio.hulusi;

import android.content.Context;
import android.content.Intent;

import com.rallalio.hulusi.databinding.ActivityPlayBinding;
import com.rallalio.hulusi.dialog.CustomerDialog;
import com.rallalio.mylibrary.base.BaseActivity;

import xyz.doikki.videocontroller.StandardVideoController;

public class PlayVideoActivity extends BaseActivity<ActivityPlayBinding> {
    public static void goToPlayActivity(Context context, String path, String title) {
        // The "path" and "title" keys must match those read in initData.
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is absent, and that value goes straight to the
        // player and the title view.
        String path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        playVideo(path, title);
        // The on-screen back image uses the same confirmation as the system back button.
        binding.imgBack.setOnClickListener(view -> showExitDialog());
        binding.title.setText(title);
    }


    private void playVideo(String path, String title) {
        // The player is released only while it reports playing. Here playVideo runs once, from
        // initData, on a freshly bound view.
        if (binding.videoPlayer.isPlaying()) {
            binding.videoPlayer.release();
        }
        binding.videoPlayer.setUrl(path);
        StandardVideoController controller = new StandardVideoController(this);
        // A new controller is attached so its default components show this video's title.
        controller.addDefaultControlComponent(title, false);
        binding.videoPlayer.setVideoController(controller);
        binding.videoPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        if (binding.videoPlayer != null) {
            binding.videoPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player consumes back first, for example to exit full screen; otherwise the exit
        // dialog is shown.
        if (binding.videoPlayer == null || !binding.videoPlayer.onBackPressed()) {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        final CustomerDialog customerDialog = new CustomerDialog();
        // Message asks whether to quit while a video is being watched.
        customerDialog.setContent("正在观看视频,确认要退出吗?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确定");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                // Confirm finishes and releases the player immediately instead of waiting for
                // onDestroy; cancel only closes the dialog.
                finish();
                binding.videoPlayer.release();
            }
        });
        customerDialog.show(getSupportFragmentManager(), "aa");
    }

}
