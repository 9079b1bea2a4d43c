/*
 * Fetches the image index as a JSON array as soon as it is constructed, never showing a progress
 * dialog. Its callbacks do nothing, so a caller overrides responseArrayApi and errorApi to receive
 * the data.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetGalleryApi extends BaseApi
{


	public GetGalleryApi(Context context)
	{
		performArrayRequest(context, "https://api.espncricinfo.com/3/image/index?key=YOUR_API_KEY", "Gallery", false);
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
