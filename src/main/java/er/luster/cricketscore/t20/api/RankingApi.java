/*
 * Requests the rankings page as a JSON object, always with a progress dialog. Its constructor is
 * protected, so only code in this package or a subclass can create it, and creating it sends the
 * request.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankingApi extends BaseApi
{


	protected RankingApi(Context context)
	{
		performObjectRequest(context, "https://api.espncricinfo.com/1/page/rankings?key=YOUR_API_KEY", "RANKING", true);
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
