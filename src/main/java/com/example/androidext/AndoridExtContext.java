/*
 * Extension context that maps the string names a caller uses to the function objects in this
 * package that handle them; the runtime reads the map from getFunctions and dispatches each call
 * by its key.
 */
package com.example.androidext;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class AndoridExtContext extends FREContext {

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.i("init", "create 111---");
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		// Keys must match the names the caller passes exactly, including the spelling
		// creatShotIcon.
		functionMap.put("getUid", new AndroidExtGetUid()); 
		functionMap.put("getLanguage", new GetLocal()); 
		functionMap.put("creatShotIcon", new CreateShortCutFun()); 
		functionMap.put("pushNotification", new PushNotification()); 
		functionMap.put("getCountry", new GetCountry()); 
		functionMap.put("exitGame", new ExitGame()); 
		functionMap.put("getMetaData", new GetMetaData()); 
		
		Log.i("init", "create 111---2");
		Log.i("init", "create 111---3");
		return functionMap;
	}

}
