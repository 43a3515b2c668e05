package com.norrovio.lib_common;

/**
 * Placeholder colours shown while a picture loads or when it fails. Horizontal ones suit wide
 * banners and rows, vertical ones tall cards.
 */
public class Constants {

    public static final int[] HORIZONTAL_IMAGES_BG = {
            R.color.horizontal_image_bg_one,
            R.color.horizontal_image_bg_two,
            R.color.horizontal_image_bg_three,
            R.color.horizontal_image_bg_four
    };

    public static final int[] VERTICAL_IMAGES_BG = {
            R.color.vertical_image_bg_one,
            R.color.vertical_image_bg_two,
            R.color.vertical_image_bg_three,
            R.color.vertical_image_bg_four,
            R.color.vertical_image_bg_five,
            R.color.vertical_image_bg_six,
            R.color.vertical_image_bg_seven,
            R.color.vertical_image_bg_eight,
            R.color.vertical_image_bg_nine,
            R.color.vertical_image_bg_ten
    };
}
