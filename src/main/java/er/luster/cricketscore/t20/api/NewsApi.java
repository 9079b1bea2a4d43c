/*
 * Requests a JSON object from the match new_home_scores endpoint without a progress dialog,
 * starting in the constructor. The object callback and error callback are empty unless a caller
 * overrides them.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsApi extends BaseApi
{


	public NewsApi(Context context)
	{
		performObjectRequest(context, "https://api.espncricinfo.com/3/match/new_home_scores?key=YOUR_API_KEY", "NEWS",false);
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
