/*
 * Requests a points table as a JSON object for one fixed series id in the URL, always with a
 * progress dialog. The request starts in the constructor, and all three callbacks are empty here.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class IplRankingApi extends BaseApi
{


	public IplRankingApi(Context context)
	{
		performObjectRequest(context, "https://api.espncricinfo.com/1/series/1078425/points?key=YOUR_API_KEY", "IPL_RANKING", true);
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
