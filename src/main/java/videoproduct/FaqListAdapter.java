/*
 * Feeds an expandable list in which each question is a group and its answers are that group's
 * child rows. The answers map is keyed by the question text itself, so every question must have an
 * entry, and duplicate questions share one answer list. Groups use Android's built-in expandable
 * row layout and children use the plain list row; both put their text in text1. Ids are plain
 * positions and are declared unstable.
 */
package videoproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class FaqListAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final ArrayList<String> questions;
    public final HashMap<String, ArrayList<String>> answers;

    public FaqListAdapter(Context context, ArrayList<String> questions, HashMap<String, ArrayList<String>> answers) {
        this.context = context;
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A question with no map entry makes get return null, and size then throws.
        return answers.get(questions.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return questions.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return answers.get(questions.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group; that is allowed because ids are declared unstable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Inflates a row only when no recycled view is offered; otherwise the given view is reused and
     * only its text is replaced.
     */
    private View row(int layout, Object text, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text.toString());
        return convertView;
    }
}
