/*
 * Sends GET requests through the app's shared Volley queue and passes the parsed JSON to abstract
 * callbacks that each subclass implements. A subclass constructor calls performArrayRequest or
 * performObjectRequest with a URL, a log tag and a progress flag. On success the response is
 * logged and handed to responseArrayApi or responseObjectApi; on failure the error goes to
 * errorApi. When progress is true, a ProgressDialog is shown before the request is queued and
 * dismissed in whichever callback fires. Both request paths store that dialog in the same field.
 */
package er.luster.cricketscore.t20.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;

import er.luster.cricketscore.R;
import er.luster.cricketscore.t20.activity.CricketApp;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseApi
{

	/**
	 * Assigned only when a request starts with progress true, and each callback dismisses it only
	 * under that same flag, so it is never read when progress is false.
	 */
	private ProgressDialog pDialog;

	void performArrayRequest(Context context, String url, final String TAG,
							 final boolean progress)
	{
		if (progress)
		{
			pDialog = new ProgressDialog(context,R.style.DialogTheme);
			pDialog.show();
			// This runs after show() because ProgressDialog builds its own layout when it is first
			// shown, and that layout would replace a view set earlier.
			pDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.progress_view, null, false));
		}
		// Volley delivers both listeners on the main thread, so the dialog and the subclass
		// callbacks can touch views directly.
		JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
				url, new JSONArray(), new Response.Listener<JSONArray>() {

			public void onResponse(JSONArray response) {

				Log.e(TAG,response.toString());
				if (progress)
					pDialog.dismiss();
				responseArrayApi(response);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, "Error: " + error.getMessage());
				if (progress)
					pDialog.dismiss();
				errorApi(error);

			}
		});
		// Each attempt may wait 180000 ms (three minutes) before Volley retries with its default
		// count and backoff, or reports a timeout to errorApi.
		jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(180000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		CricketApp.getInstance().addToRequestQueue(jsonArrayRequest);
	}

	/**
	 * All three callbacks are abstract, so every subclass implements them even when it only ever
	 * issues one kind of request.
	 */
	public abstract void responseArrayApi(JSONArray response);

	public abstract void responseObjectApi(JSONObject response);

	void performObjectRequest(Context context, String url, final String TAG,
							  final boolean progress)
	{
		if (progress)
		{
			pDialog = new ProgressDialog(context,R.style.DialogTheme);
			pDialog.show();
			pDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.progress_view, null, false));
		}
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.GET, url, new JSONObject(),
				new ResponseListner(TAG, progress), new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, "Error: " + error.getMessage());
				if (progress)
					pDialog.dismiss();
				errorApi(error);
			}
		});
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(180000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		CricketApp.getInstance().addToRequestQueue(jsonObjectRequest);
	}

	/**
	 * A named inner class rather than an anonymous one. Being non-static, it still reaches the
	 * enclosing pDialog and responseObjectApi. It keeps the tag and progress flag it was built
	 * with.
	 */
	class ResponseListner implements Response.Listener<JSONObject>
	{

		final String TAG;
		final boolean progress;

		ResponseListner(String TAG, boolean progress)
		{
			this.TAG = TAG;
			this.progress = progress;
		}

		public void onResponse(JSONObject response)
		{
			Log.e(TAG, response.toString());
			if (progress)
				pDialog.dismiss();
			responseObjectApi(response);
		}

	}

	public abstract void errorApi(VolleyError error);

}
