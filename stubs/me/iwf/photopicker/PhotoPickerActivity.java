// Stand-in for PhotoPicker's picker and preview screens: lists the pictures stored in the app's external Pictures folder (or the previewed paths) and returns the checked paths.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoPickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "MAX_COUNT", EXTRA_SHOW_GIF = "SHOW_GIF",
            EXTRA_PHOTOS = "PHOTOS", EXTRA_CURRENT_ITEM = "CURRENT_ITEM";
    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private ImageView image;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> preview = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (preview != null) {
            paths.addAll(preview);
            maxCount = paths.size();
        } else {
            maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
            // Only the app's own external Pictures folder is scanned, matching files by their
            // name's extension, whereas the library's picker queries the device's media store for
            // its images.
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                Arrays.sort(files);
                boolean gif = getIntent().getBooleanExtra(EXTRA_SHOW_GIF, false);
                for (File f : files) {
                    String name = f.getName().toLowerCase();
                    if (f.isFile() && (name.matches(".*\\.(jpe?g|png|webp|bmp)") || gif && name.endsWith(".gif")))
                        paths.add(f.getAbsolutePath());
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayList<String> names = new ArrayList<>();
        for (String p : paths) names.add(new File(p).getName());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.isItemChecked(position) && list.getCheckedItemCount() > maxCount)
                    list.setItemChecked(position, false);
                show(position);
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) if (checked.get(i)) chosen.add(paths.get(i));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
                finish();
            }
        });
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
        // In preview mode every row starts checked, and unchecking a row drops that path from the
        // result, where the library shows the photos in a swipeable pager instead of this list.
        if (preview != null) {
            for (int i = 0; i < paths.size(); i++) list.setItemChecked(i, true);
            show(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        }
    }

    private void show(int position) {
        if (position < 0 || position >= paths.size()) return;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(position), opts);
        opts.inSampleSize = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / 1024);
        opts.inJustDecodeBounds = false;
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), opts));
    }
}
