/*
 * ResultCallback bound at construction to a RequestOwner, with a spare Object slot that callers
 * set and read through setData and getData.
 */
package callback2;

import request.RequestOwner;

public abstract class TaskCallback<T> implements ResultCallback<T> {
	protected RequestOwner task;
	protected Object data;

	public TaskCallback(RequestOwner task) {
		this.task = task;
	}

	public RequestOwner getTask() {
		return task;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
