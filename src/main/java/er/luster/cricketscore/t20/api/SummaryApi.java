/*
 * Builds a match summary URL from a template, logs it, and requests the summary as a JSON object
 * with no progress dialog. All three callbacks are left empty for callers to override.
 */
package er.luster.cricketscore.t20.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummaryApi extends BaseApi
{


	public SummaryApi(Context context, String matchId)
	{
		String matches_url = "https://api.espncricinfo.com/3/match/{id}/summary?key=YOUR_API_KEY";
		// replace swaps every "{id}" for the match id; for id "123" the path becomes
		// /3/match/123/summary. The template's '?' comes after the id, so the later lastIndexOf
		// finds it.
		String url = matches_url.replace("{id}", matchId);
		// Log the URL without its query, so the API key stays out of the log
		Log.e("SUMMARY URL", "= " + url.substring(0, url.lastIndexOf('?')));
		// The request is queued only after the log line, so a failed substring stops it from being
		// sent.
		performObjectRequest(context, url, "SUMMARY", false);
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
