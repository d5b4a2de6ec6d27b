// Stand-in for PhotoPicker's PhotoPreview: opens PhotoPickerActivity on the given paths; the kept ones come back under KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {
    public static final int REQUEST_CODE = 666;

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public void start(Activity activity) {
            // Preview opens the same picker screen in preview mode, rather than the library's
            // separate pager screen.
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class)
                    .putStringArrayListExtra(PhotoPickerActivity.EXTRA_PHOTOS, photos)
                    .putExtra(PhotoPickerActivity.EXTRA_CURRENT_ITEM, currentItem), REQUEST_CODE);
        }
    }
}
