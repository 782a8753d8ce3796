// Stand-in for the Play services Task: already completed, unsuccessfully.
package com.google.android.gms.tasks;

public class Task<TResult> {
	public boolean isSuccessful() {
		// Always false in this stub, unlike a real Task, which is successful once it completes
		// without failure.
		return false;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		listener.onComplete(this);
		return this;
	}
}
