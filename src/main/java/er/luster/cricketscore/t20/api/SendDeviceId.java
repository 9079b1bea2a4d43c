/*
 * Extends BaseApi with a constructor that takes a Context but starts no request, and with empty
 * implementations of the array, object and error callbacks.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendDeviceId extends BaseApi
{


	public SendDeviceId(Context context)
	{
	}

	@Override
	public void responseArrayApi(JSONArray response)
	{

	}

	@Override
	public void responseObjectApi(JSONObject response)
	{

	}

	@Override
	public void errorApi(VolleyError error)
	{

	}
}
