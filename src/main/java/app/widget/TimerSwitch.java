/*
 * Only the two-argument constructor exists, the one layout inflation calls, so the switch is made
 * from XML rather than in code.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Unit switch of the custom timer dialog: checked means minutes, unchecked seconds.
 */
public class TimerSwitch extends SwitchMaterial
{
	public TimerSwitch(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
