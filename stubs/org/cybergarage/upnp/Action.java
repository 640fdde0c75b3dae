// Stand-in for CyberGarage UPnP's Action (library not served): a control action with its
// arguments; posting it hands it to the service's device on this machine.
package org.cybergarage.upnp;

import java.util.LinkedHashMap;
import java.util.Map;

public class Action {

    private final Service service;
    private final String name;
    private final Map<String, String> arguments = new LinkedHashMap<>();

    Action(Service service, String name) {
        this.service = service;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setArgumentValue(String name, String value) {
        arguments.put(name, value);
    }

    public void setArgumentValue(String name, int value) {
        setArgumentValue(name, Integer.toString(value));
    }

    public String getArgumentValue(String name) {
        return arguments.get(name);
    }

    public Map<String, String> getArguments() {
        return new LinkedHashMap<>(arguments);
    }

    /** True when the device took the action (it is online on this machine). */
    public boolean postControlAction() {
        return service.perform(this);
    }
}
