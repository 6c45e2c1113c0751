/*
 * Loads a catalogue of known Apache directives from the bundled knownDirectives.xml resource and
 * serves lookups by directive name. The XML is read lazily, on the first call to resolve or
 * getAllDirectives. Each child of a module element becomes a DirectiveEntry, stored in a map keyed
 * by name, and incomplete entries are skipped. The module set is built lazily from the loaded
 * entries. Callers reach the index through shared(), which asks the platform's service container
 * for the instance.
 */
package com.intellij.lang.apacheConfig.psi.schema;

import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.util.NotNullLazyValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ACDirectiveIndex {

    /**
     * Metadata for one directive as read from the XML; create fills it through the setters.
     */
    public static class DirectiveEntry {

        private String myName;
        private boolean isSection;
        private String myModule;
        private String myDescription;
        private List<String> myContext;
        private String mySyntax;
        private String myStatus;

        public String getStatus() {
            return myStatus;
        }

        public String getName() {
            return myName;
        }

        public boolean isSection() {
            return isSection;
        }

        public String getModule() {
            return myModule;
        }

        public String getDescription() {
            return myDescription;
        }

        public List<String> getContext() {
            return myContext;
        }

        public String getSyntax() {
            return mySyntax;
        }

        public void setName(String name) {
            myName = name;
        }

        public void setSection(boolean section) {
            isSection = section;
        }

        public void setModule(String module) {
            myModule = module;
        }

        public void setDescription(String description) {
            myDescription = description;
        }

        /**
         * Each comma-separated context is trimmed, so "server config, virtual host" yields "server
         * config" and "virtual host".
         */
        public void setContext(String[] context) {
            myContext = new ArrayList<String>();
            for (String s: context) {
                myContext.add(s.trim());
            }
        }

        public void setSyntax(String syntax) {
            mySyntax = syntax;
        }

        public void setStatus(String status) {
            myStatus = status;
        }

        @Nullable
        public static DirectiveEntry create(Element directive, String moduleName) {
            // Elements without a name attribute yield null, and the caller skips them.
            String name = directive.getAttributeValue("name");
            if (name == null) {
                return null;
            }
            String syntax = valueForKey(directive, "Syntax");
            String context = valueForKey(directive, "Context");
            String override = valueForKey(directive, "Override");
            String desc = valueForKey(directive, "Description");
            String status = valueForKey(directive, "Status");
            // Status is optional and may stay null, but an entry missing Syntax, Context, Override
            // or Description is dropped; Override is only checked for presence and is not stored.
            if (syntax == null || context == null || override == null || desc == null) {
                return null;
            }
            final DirectiveEntry res = new DirectiveEntry();
            res.setName(name);
            // Only the presence of an isSection child sets the flag; its text is ignored.
            res.setSection(valueForKey(directive, "isSection") != null);
            res.setModule(moduleName);
            res.setDescription(desc);
            res.setContext(context.split(","));
            res.setStatus(status);
            res.setSyntax(syntax);
            return res;
        }

        @Nullable
        private static String valueForKey(Element directive, String key) {
            // JDOM's getChild returns the first child with that name, so only the first such child
            // counts.
            Element child = directive.getChild(key);
            if (child != null) {
                return child.getText();
            }
            return null;
        }
    }

    /**
     * Static list of module names, shared by all instances and filled during parsing.
     */
    private static List<String> modules = null;

    private static Map<String, DirectiveEntry> parseKnownDirectives() {
        final HashMap<String, DirectiveEntry> result = new HashMap<String, DirectiveEntry>();
        final SAXBuilder parser = new SAXBuilder();
        // The resource name is resolved relative to this class's package, and try-with-resources
        // closes the stream on every path.
        try (InputStream inputStream = ACDirectiveIndex.class.getResourceAsStream("knownDirectives.xml")) {
            final Document doc = parser.build(inputStream);
            // Module names are collected only on the parse that first creates this list.
            final boolean buildModules = modules == null;
            modules = new ArrayList<String>();
            for (Object module: doc.getRootElement().getChildren()) {
                Element m = (Element) module;
                // Only root children named module are read. A module without a name attribute
                // still contributes its directives, with a null module name.
                if (m.getName().equals("module")) {
                    final String moduleName = m.getAttributeValue("name");
                    if (moduleName != null) {
                        if (buildModules) {
                            modules.add(moduleName);
                        }
                    }
                    for (Object dir: m.getChildren()) {
                        final Element directive = (Element) dir;
                        final DirectiveEntry directiveEntry = DirectiveEntry.create(directive, moduleName);
                        if (directiveEntry != null) {
                            // If two modules define the same name, the one read later replaces the
                            // earlier entry.
                            result.put(directiveEntry.getName(), directiveEntry);
                        }
                    }
                }
            }
            return result;
        } catch (JDOMException e) {
            // An XML parse error or an I/O failure yields an empty immutable map, so resolve
            // returns null instead of throwing.
            return Collections.emptyMap();
        } catch (IOException e) {
            return Collections.emptyMap();
        }
    }

    /**
     * Parsed on first access and then cached for the life of this instance.
     */
    private final NotNullLazyValue<Map<String, DirectiveEntry>> myDirectives = new NotNullLazyValue<Map<String, DirectiveEntry>>() {

        @NotNull
        @Override
        protected Map<String, DirectiveEntry> compute() {
            return parseKnownDirectives();
        }
    };

    private final NotNullLazyValue<Set<String>> myModules = new NotNullLazyValue<Set<String>>() {
        @NotNull
        @Override
        protected Set<String> compute() {
            // Gathers each entry's module. HashSet accepts null, so directives from an unnamed
            // module add a null member.
            Set<String> result = new HashSet<String>();
            for (DirectiveEntry directiveEntry: getAllDirectives().values()) {
                result.add(directiveEntry.getModule());
            }
            return result;
        }
    };

    public static ACDirectiveIndex shared() {
        return ServiceManager.getService(ACDirectiveIndex.class);
    }

    /**
     * Returns null for unknown names. The lookup is case-sensitive because keys are the raw name
     * attributes.
     */
    public DirectiveEntry resolve(String name) {
        return myDirectives.getValue().get(name);
    }

    public Map<String, DirectiveEntry> getAllDirectives() {
        return myDirectives.getValue();
    }

    public Set<String> getModules() {
        return myModules.getValue();
    }

}
