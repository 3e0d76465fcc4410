/*
 * Form condition whose result comes entirely from ConferencingUtil.isChimeConferencingEnabled,
 * given this condition itself, and which binds nothing to its form item.
 */
package cz.dorvezo.forms.condition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.Json;
import cz.dorvezo.cloudsoftphone.jitsi.ConferencingUtil;
import cz.dorvezo.forms.Item;

public class ChimeConferencingCondition extends Condition
{
	public ChimeConferencingCondition(@Nullable Json.Dict dict)
	{
		super(dict);
	}

	@Override
	protected boolean evaluate()
	{
		return ConferencingUtil.isChimeConferencingEnabled(this);
	}

	@Override
	public void bind(@NonNull final Item item)
	{
	}
}
