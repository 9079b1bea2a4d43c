/*
 * Requests the home scores JSON object from the match endpoint. The caller decides whether a
 * progress dialog is shown, and the request starts in the constructor. All three callbacks are
 * empty, so a caller overrides responseObjectApi and errorApi to get results.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveScoreApi extends BaseApi

{


	public LiveScoreApi(Context context, boolean progress)
	{
		performObjectRequest(context, "https://api.espncricinfo.com/3/match/home_scores?key=YOUR_API_KEY", "LIVE", progress);
	}

	@Override
	public void errorApi(VolleyError error)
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
}
