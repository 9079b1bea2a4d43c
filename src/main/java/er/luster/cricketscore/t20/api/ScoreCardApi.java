/*
 * Requests one match's scorecard as a JSON object, with the progress dialog chosen by the caller.
 * The match id is concatenated straight into the path, and the request starts in the constructor.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreCardApi extends BaseApi
{


	public ScoreCardApi(Context context, String matchid, boolean progress)
	{
		performObjectRequest(context, "https://api.espncricinfo.com/3/match/" + matchid + "/scorecard?key=YOUR_API_KEY", "SCORECARD", progress);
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
