/*
 * Requests one series' fixtures as a JSON object, always showing a progress dialog. The request
 * starts in the constructor, and none of the three callbacks does anything unless a caller
 * overrides it.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeriesFixtureApi extends BaseApi
{

	public SeriesFixtureApi(Context context, String seriesId)
	{
		performObjectRequest(context,
				"https://api.espncricinfo.com/3/series/" + seriesId + "/fixtures?key=YOUR_API_KEY"
				, "FIXTURE", true);
	}

	@Override
	public void responseArrayApi(JSONArray response)
	{

	}

	@Override
	public void errorApi(VolleyError error)
	{

	}

	@Override
	public void responseObjectApi(JSONObject response)
	{

	}
}
