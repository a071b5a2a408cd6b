package image.glide.transform.avatar;

import android.content.Context;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Stand-in for the avatar transformation that login/CompleteBasicInfoActivity names (no project
 * file holds it): a Glide 3 bitmap transformation that crops the avatar to a circle.
 */
public class AvatarTransformation extends CropCircleTransformation {

    public AvatarTransformation(Context context) {
        super(context);
    }

    @Override
    public String getId() {
        return "AvatarTransformation()";
    }
}
