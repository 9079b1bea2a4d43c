/*
 * Requests one match's commentary as a JSON array as soon as it is constructed. Its callbacks are
 * empty, so a caller such as CommentaryFragment subclasses it anonymously and overrides
 * responseArrayApi and errorApi to use the result.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentaryApi extends BaseApi
{

	public CommentaryApi(Context context, String matchId,
						 boolean progress)
	{
		performArrayRequest(context,
				"https://api.espncricinfo.com/3/match/" + matchId + "/commentary?key=YOUR_API_KEY",
				"Commentary", progress);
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
