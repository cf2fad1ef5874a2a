// Stands in for Bukkit's BookMeta: a book's author and title.
package org.bukkit.inventory.meta;

public class BookMeta extends ItemMeta {
	private String author, title;

	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }

	@Override
	public String toString() { return super.toString() + (author == null ? "" : " author=" + author) + (title == null ? "" : " title=" + title); }
}
