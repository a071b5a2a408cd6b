package com.elvolio.agent.pic;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures last chosen in SlelectPicActivity. Both names are the same list: brand pages read
 * selectedPictures, the feedback page selectedPaths.
 */
public class PictureStore {
    public static final List<String> selectedPictures = new ArrayList<>();
    public static final List<String> selectedPaths = selectedPictures;
}
