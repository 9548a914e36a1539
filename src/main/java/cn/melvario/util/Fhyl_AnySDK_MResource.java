package cn.melvario.util;

import android.content.Context;

public class Fhyl_AnySDK_MResource {
	// the id of the app's resource of that type and name
	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
