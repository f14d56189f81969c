/*
 * Lists the device's notification sounds with single-choice rows, marks the one whose URI was
 * saved before, and on a tap saves the new URI and previews it. initData fills ringTitles from the
 * RingtoneManager cursor, initView finds the list, and setAttribute needs both to have run,
 * because it indexes ringtoneManager with the same positions as ringTitles. playingRing is the
 * only sound held, and it is stopped when replaced or when the screen is destroyed.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示铃声列表：列出设备上的通知铃声，点击试听并把所选铃声的 URI 存入配置文件。
 */
public class RingList extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView ringLv;
    private RingtoneManager ringtoneManager;
    /**
     * 铃声名称，与 ringtoneManager 游标中的位置一一对应
     */
    private List<String> ringTitles = new ArrayList<String>();
    /**
     * 正在试听的铃声，换一个或离开页面时停止
     */
    private Ringtone playingRing;

    @Override
    protected void initData() {
        // The manager must be typed to notifications before getCursor, so the titles and later
        // getRingtoneUri(i) calls refer to the same rows.
        ringtoneManager = new RingtoneManager(this);
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = ringtoneManager.getCursor();
        // Row i of the cursor becomes ringTitles[i], which becomes list position i, so a list
        // position can go straight to getRingtoneUri.
        while (cursor.moveToNext()) {
            ringTitles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ring_list);
        ((TextView) findViewById(R.id.main_title_center)).setText("提示铃声");
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ringLv = (ListView) findViewById(R.id.ring_lv);
    }

    @Override
    protected void setAttribute() {
        // Single-choice mode lets setItemChecked and taps keep at most one row ticked.
        ringLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ringLv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, ringTitles));
        // 勾选之前保存的铃声
        String savedRing = SharePreferenceUtil.getString(DataConstants.RING_URI);
        // The saved URI is compared as a string. With nothing saved, getString returns "" and no
        // row is ticked.
        for (int i = 0; i < ringTitles.size(); i++) {
            if (ringtoneManager.getRingtoneUri(i).toString().equals(savedRing)) {
                ringLv.setItemChecked(i, true);
            }
        }
        ringLv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The URI is saved before playing, so the choice persists even if playback fails.
        Uri ringUri = ringtoneManager.getRingtoneUri(position);
        SharePreferenceUtil.putString(DataConstants.RING_URI, ringUri.toString());
        // Stopping the previous preview first means rapid taps never leave two sounds playing.
        if (playingRing != null) {
            playingRing.stop();
        }
        playingRing = RingtoneManager.getRingtone(this, ringUri);
        playingRing.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playingRing != null) {
            playingRing.stop();
        }
    }
}
