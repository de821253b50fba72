// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** A drop-down list of strings. Picking another item raises eventName_ItemClick(position, value). */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private int dropdownTextColor;
	private int selected = -1;

	@Override
	protected Spinner newView(Context context) {
		Spinner s = new Spinner(context, Spinner.MODE_DROPDOWN);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				TextView t = (TextView) super.getDropDownView(position, convertView, parent);
				if (dropdownTextColor != 0)
					t.setTextColor(dropdownTextColor);
				return t;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);
		return s;
	}

	@Override
	protected void innerInitialize(final BA ba, final String event) {
		super.innerInitialize(ba, event);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == selected)
					return;
				selected = position;
				ba.raiseEvent(getObject(), event + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Clear() {
		adapter.clear();
		selected = -1;
	}

	public void Add(String item) {
		adapter.add(item);
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			adapter.add(String.valueOf(items.Get(i)));
	}

	public int IndexOf(String value) {
		return adapter.getPosition(value);
	}

	/** Selects without raising ItemClick. */
	public void setSelectedIndex(int index) {
		selected = index;
		getObject().setSelection(index);
	}

	public void setDropdownTextColor(int color) {
		dropdownTextColor = color;
	}
}
