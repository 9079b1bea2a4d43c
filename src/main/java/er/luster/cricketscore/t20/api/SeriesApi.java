/*
 * Requests the series list as a JSON array, with the progress dialog chosen by the caller. The
 * request starts in the constructor using the URL held in a field.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeriesApi extends BaseApi
{

	/**
	 * Field initializers run before the constructor body, so this URL is already set when the
	 * constructor passes it to performArrayRequest.
	 */
	String url = "https://api.espncricinfo.com/1/series?key=YOUR_API_KEY";

	public SeriesApi(Context context, boolean progress)
	{
		performArrayRequest(context, url, "SERIES", progress);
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
