/*
 * Maps a repeat count to the matching repeat icon on an image button.
 */
package com.lannorio.garmon.client.android.command;

import android.widget.ImageButton;

import com.lannorio.garmon.client.android.R;

public class CommandUtils {

	public static void setRepeat(ImageButton btn, Integer number) {

		// Only 0 to 5 change the icon; any other count leaves the current image, and a null
		// Integer throws NullPointerException when unboxed for the switch.
		switch (number) {
		case 0:
			btn.setImageResource(R.drawable.ic_repeat_dark_0);
			break;
		case 1:
			btn.setImageResource(R.drawable.ic_repeat_dark_1);
			break;
		case 2:
			btn.setImageResource(R.drawable.ic_repeat_dark_2);
			break;
		case 3:
			btn.setImageResource(R.drawable.ic_repeat_dark_3);
			break;
		case 4:
			btn.setImageResource(R.drawable.ic_repeat_dark_4);
			break;
		case 5:
			btn.setImageResource(R.drawable.ic_repeat_dark_5);
			break;
		}
	}

}
