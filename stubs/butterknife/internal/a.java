// Stand-in for ButterKnife's click listener under the short name the given _ViewBinding classes use;
// hands on to ButterKnife's DebouncingOnClickListener.
package butterknife.internal;

public abstract class a extends DebouncingOnClickListener {
}
